// Stand-in for retrofit's Utils (obfuscated t0): r rethrows errors that must not be swallowed.
package retrofit2;

public final class t0 {
    public static void r(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}

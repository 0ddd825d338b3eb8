// Stand-in for an obfuscated holder (activity.result.contract.a) whose field a carries a Context.
package androidx.activity.result.contract;

public class a {
    public Object a;
}

// Stand-in for an appcompat widget callback interface (obfuscated n); its implementer overrides nothing of it by name.
package androidx.appcompat.widget;

public interface n {
}

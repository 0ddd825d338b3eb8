package androidx.webkit.internal;

public final class e extends ApiFeature {

    /**
     * Adds nothing to ApiFeature; construction still registers this instance in ApiFeature.sValues.
     */
    public e(String s) {
        super(s);
    }
}

// Stand-in for retrofit's future-completing callbacks (obfuscated h) chosen by kind. Kind 0 completes the
// future with the body of a successful response, and exceptionally otherwise.
package retrofit2;

public final class h<T> implements g<T> {
    public final i<T> future;

    public h(int kind, i<T> future) {
        this.future = future;
    }

    @Override
    public void h(d<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new androidx.fragment.app.a0(response));
        }
    }

    @Override
    public void j(d<T> call, Throwable t) {
        future.completeExceptionally(t);
    }
}

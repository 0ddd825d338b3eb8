// Stand-in for retrofit's executor call (obfuscated m): enqueues the delegate and tells the callback on the executor.
package retrofit2;

import java.util.concurrent.Executor;

public final class m<T> implements d<T> {
    public final Executor executor;
    public final d<T> delegate;

    public m(Executor executor, d<T> delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void n(g<T> callback) {
        delegate.n(new g<T>() {
            @Override
            public void h(d<T> call, Response<T> response) {
                // Every response is passed on, while retrofit reports cancelled calls as failures
                // instead.
                executor.execute(() -> callback.h(m.this, response));
            }

            @Override
            public void j(d<T> call, Throwable t) {
                executor.execute(() -> callback.j(m.this, t));
            }
        });
    }
}

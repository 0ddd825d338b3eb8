// Stand-in for retrofit's CallAdapter (obfuscated f): a gives the response type, b adapts a call.
package retrofit2;

import java.lang.reflect.Type;

public interface f<R, T> {
    Type a();

    T b(x<R> call);
}

package d.a;

import dagger.Lazy;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A thread-safe {@link Provider} that asks its delegate only once and caches the result.
 *
 * @param <T> Element type
 */
public final class a_2<T> implements Lazy<T>, Provider<T> {

    /**
     * Sentinel object which indicates that the value has not been computed yet.
     */
    private static final Object b = new Object();

    /**
     * Starting at the sentinel rather than null lets a delegate that returns null be cached like
     * any other value.
     */
    private volatile Object d_4 = a_2.b;

    private a_2(Provider<T> delegate) {
        assert delegate != null;
        this.c = delegate;
    }

    /**
     * Returns the cached value. On the first call the value is taken from the delegate
     * under a lock, after which the delegate is released.
     */
    @Override
    public T get() {
        // The field is read once into a local, so after the first call a single volatile read is
        // the whole cost.
        Object value = this.d_4;
        if (value == b) {
            synchronized (this) {
                // Checked again under the lock because another thread may have stored the value
                // while this one waited.
                value = this.d_4;
                if (value == b) {
                    value = c.get();
                    this.d_4 = value;
                    // Releasing the delegate lets it be collected. c is read only while d_4 still
                    // holds the sentinel, so it is never used after this.
                    c = null;
                }
            }
        }
        return (T) value;
    }

    private volatile Provider<T> c;

    /**
     * Wrap an instance provider with {@link a_2},
     * unless it is already wrapped, in which case ignore the arg and return it as-is.
     *
     * @param provider Object to be wrapped
     * @param <T>      Element type
     * @return Wrapped object
     */
    public static <T> Provider<T> a(Provider<T> provider) {
        Preconditions.checkNotNull(provider);

        // Wrapping an a_2 again would only add a second lock and cache around the same value.
        return
                (!(provider instanceof a_2<?>)) ?
                new a_2<T>(provider) :
                (Provider<T>) provider;
    }

    /**
     * Returns the provider itself if it already is a {@link Lazy},
     * otherwise wraps it with {@link a_2}.
     *
     * @param provider Object to be provide or to be lazily evaluated
     * @param <T>      Element type
     * @return Object to lazily evaluate
     */
    public static <T> Lazy<T> b(Provider<T> provider) {
        // Any Lazy, not only an a_2, is returned unchanged.
        return
                (provider instanceof Lazy<?>) ?
                (Lazy<T>) provider :
                new a_2<T>(Preconditions.checkNotNull(provider));
    }
}

package d.a;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

/**
 * A set of factory methods for {@link MembersInjector}.
 */
public final class c_2 {

    /**
     * A {@link MembersInjector} that only checks the instance for null.
     */
    public static <T> MembersInjector<T> a() {
        // The unchecked cast is harmless because the shared instance never touches the object
        // beyond the null check.
        return
                (MembersInjector<T>)
                a_2.INSTANCE;
    }

    private enum a_2 implements MembersInjector<Object> {
        INSTANCE;

        @Override
        public void injectMembers(Object instance) {
            // A null instance throws here. Nothing else is injected.
            Preconditions.checkNotNull(instance);
        }
    }
}

// Stand-in for the injection runtime's scoped provider: asks its factory once, then keeps the
// object.
package b.a;

public final class a_2<T> implements javax.a.a_2<T> {

    private final b_2<T> factory;
    private T instance;
    private boolean created;

    private a_2(b_2<T> factory) {
        this.factory = factory;
    }

    public static <T> javax.a.a_2<T> a(b_2<T> factory) {
        return new a_2<T>(factory);
    }

    @Override
    public synchronized T a() {
        if (!created) {
            instance = factory.a();
            created = true;
        }
        return instance;
    }
}

// Stand-in for the injection runtime's members injector.
package b;

public interface a_2<T> {
    void a(T instance);
}

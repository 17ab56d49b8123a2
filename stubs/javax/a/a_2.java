// Stand-in for the injection runtime's provider interface.
package javax.a;

public interface a_2<T> {
    T a();
}

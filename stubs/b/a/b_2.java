// Stand-in for the injection runtime's factory: a provider that the generated code writes.
package b.a;

public interface b_2<T> extends javax.a.a_2<T> {
}

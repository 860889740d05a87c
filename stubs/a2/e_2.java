// Stand-in for Firebase's component factory type: c builds a component from the container.
package a2;

public interface e_2 {
    Object c(i.e4_2 container);
}

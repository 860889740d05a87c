// Stand-in for a library type that CompatHelper names in its abstract members only.
package m3;

public class x_2 {
}

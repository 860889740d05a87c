// Stand-in for a library type that CompatHelper names in its abstract members only.
package d3;

public class o_2 {
}

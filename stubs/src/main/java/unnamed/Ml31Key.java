/*
 * Stand-in for the licensee's key class, which ships only with the licensed
 * mlsoft.mct toolkit. This empty class holds no key.
 */
package unnamed;

public class Ml31Key {
}

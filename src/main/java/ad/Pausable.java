/*
 * Two-method contract with no arguments or results: pause and resume.
 */
package ad;

public interface Pausable {
    void pause();
    void resume();
}

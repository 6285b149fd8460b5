/*
 * Callback that receives an integer value each time it changes.
 */
package unnamed;

public interface IntValueListener {
	void onValueChanged(int value);
}

/*
 * Declares an empty class with no fields or methods of its own.
 */
package minecraft.findthebutton.month.map;

public class ModelMoreApps {

}

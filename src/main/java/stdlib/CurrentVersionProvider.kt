/*
 * Supplies the fixed version behind Version.CURRENT, so changing it here changes that constant.
 */
package stdlib

internal object CurrentVersionProvider {

    @JvmStatic
    public fun current(): Version =
        Version(1, 8, 22)
}

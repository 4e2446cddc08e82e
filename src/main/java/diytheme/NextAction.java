/*
 * The save screen's view model starts with PURCHASE.
 */
package diytheme;

/** What the DIY save screen's main button does next: unlock the theme with an ad, or apply it. */
public enum NextAction {
    PURCHASE, APPLY
}

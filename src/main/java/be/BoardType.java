/*
 * Lists the boards the input method can show; it opens with BOARD_INPUT.
 */
package be;

public enum BoardType {
    BOARD_INPUT, BOARD_MENU, BOARD_LAYOUT, BOARD_CLIPBOARD
}

/*
 * Declares four close options; declaration order fixes each constant's ordinal.
 */
package app.chart2;

public enum CloseOption {
    CLOSE_OPTION_1,
    CLOSE_OPTION_2, 
    CLOSE_OPTION_3,
    CLOSE_OPTION_4;
}

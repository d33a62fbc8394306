package com.melsaren.core.common.widgets.qrcode.core;

/**
 * barcode type
 *
 */
public enum BarcodeType {

    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal() and
     * compareTo results.
     */
    ALL, // scan all of the code type

    ONE_DIMENSION, // scan one-dimension code

    TWO_DIMENSION, // scan two-dimension code

    ONLY_QR_CODE, // scan only QR code

    ONLY_CODE_128, // scan only CODE_128 one-dimension code

    ONLY_EAN_13, // scan only EAN_13 one-dimension code

    HIGH_FREQUENCY, // scan high frequency code

    CUSTOM,// scan custom code

}

package com.velberio.supplementler.search.barcodescanner;

/**
 * A scanned barcode or QR code: the text it decodes to.
 */
public class Result {

    private String contents;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}

// Stand-in for the ZBar scanner library's scan result (the served library needs a native decoder
// that cannot load here): the text of one scanned code.
package me.dm7.barcodescanner.zbar;

public class Result {
    private final String contents;

    public Result(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}

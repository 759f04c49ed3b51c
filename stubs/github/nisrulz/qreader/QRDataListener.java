// Stand-in for github.nisrulz.qreader.QRDataListener (qreader is not served by the Maven registry
// here).
package github.nisrulz.qreader;

public interface QRDataListener {
    void onDetected(String data);
}

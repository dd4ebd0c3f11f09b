/*
 * Empty interface in the download package; it declares no methods.
 */
package app.download;

public interface DownloadCallback {
}

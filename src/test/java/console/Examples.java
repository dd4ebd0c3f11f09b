package console;

import android.content.Context;

import ad.bid.cache.BidExample;
import app.download.DownloadExample;
import app.oaid.OaidExample;
import download.cache.CacheExample;

import org.robolectric.RuntimeEnvironment;

/** The console's {@code example <name> [args]}: the short example of each library part. */
final class Examples {

    private Examples() {
    }

    static void run(String[] args) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        switch (args.length == 0 ? "" : args[0]) {
            case "bid":
                BidExample.run(context);
                break;
            case "cache":
                CacheExample.run(context);
                break;
            case "oaid":
                OaidExample.run(context);
                break;
            case "download":
                DownloadExample.run(args[1]);
                break;
            default:
                System.out.println("examples: bid, cache, oaid, download <url>");
        }
    }
}

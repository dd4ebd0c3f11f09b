package console;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The console's {@code example <name> [args]}: the short example of each library part. */
final class Examples {

    private Examples() {
    }

    static void run(String[] args) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String[] rest = Arrays.copyOfRange(args, 1, args.length);
        switch (args.length == 0 ? "" : args[0]) {
            case "bid":
                ad.bid.cache.BidExample.run(app);
                break;
            case "cache":
                download.cache.CacheExample.run(app);
                break;
            default:
                System.out.println("examples: bid, cache");
        }
    }
}

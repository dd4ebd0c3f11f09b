package console;

import java.util.Arrays;

/** The console's {@code example <name> [args]}: the short example of each library part. */
final class Examples {

    private Examples() {
    }

    static void run(String[] args) throws Exception {
        String[] rest = Arrays.copyOfRange(args, 1, args.length);
        switch (args.length == 0 ? "" : args[0]) {
            default:
                System.out.println("examples: none yet");
        }
    }
}

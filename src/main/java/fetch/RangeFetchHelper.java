/*
 * Fetches the bytes of one key between two offsets through a Tika RangeFetcher, supplying a fresh
 * empty ParseContext on each call.
 */
package fetch;

import java.io.IOException;
import java.io.InputStream;

import org.apache.tika.exception.TikaException;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.ParseContext;
import org.apache.tika.pipes.fetcher.RangeFetcher;

public abstract class RangeFetchHelper {
    public static InputStream fetchRange(RangeFetcher rangeFetcher, String fetchKey, long startOffset, long endOffset, Metadata metadata) throws IOException, TikaException {
        return rangeFetcher.fetch(fetchKey, startOffset, endOffset, metadata, new ParseContext());
    }
}

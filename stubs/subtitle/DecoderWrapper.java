// Stands in for media3's package-private DelegatingSubtitleDecoder: decodes through a SubtitleParser.
package subtitle;

import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

/**
 * Decodes each buffer through the parser, resetting the parser first when asked.
 */
public class DecoderWrapper extends SimpleSubtitleDecoder {
    private final SubtitleParser parser;

    public DecoderWrapper(String name, SubtitleParser parser) {
        super(name);
        this.parser = parser;
    }

    @Override
    protected Subtitle decode(byte[] data, int length, boolean reset) {
        if (reset) {
            parser.reset();
        }
        return parser.parseToLegacySubtitle(data, 0, length);
    }
}

// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
    void encode(B buffer, V value);

    V decode(B buffer);

    /**
     * Here the encoder gets the buffer first; Minecraft's of takes an encoder that gets the value
     * first.
     */
    static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public void encode(B buffer, V value) {
                encoder.accept(buffer, value);
            }

            @Override
            public V decode(B buffer) {
                return decoder.apply(buffer);
            }
        };
    }

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec, Function<C, T1> from, Function<T1, C> to) {
        return of((buffer, value) -> codec.encode(buffer, from.apply(value)), buffer -> to.apply(codec.decode(buffer)));
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1,
                                                       class_9139<? super B, T2> codec2, Function<C, T2> from2,
                                                       BiFunction<T1, T2, C> to) {
        return of((buffer, value) -> {
            codec1.encode(buffer, from1.apply(value));
            codec2.encode(buffer, from2.apply(value));
        }, buffer -> to.apply(codec1.decode(buffer), codec2.decode(buffer)));
    }
}

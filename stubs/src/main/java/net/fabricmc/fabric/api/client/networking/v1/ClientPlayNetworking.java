// Stand-in for Fabric API's ClientPlayNetworking: encodes a payload with its codec, the server decodes it.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    /**
     * Handles the payload on the server within this call, unlike Fabric, which sends it over the
     * connection.
     */
    public static void send(class_8710 payload) {
        class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playC2S().codec(payload.method_56479());
        class_9129 buffer = new class_9129();
        codec.encode(buffer, payload);
        buffer.bytes.flip();
        class_310 client = class_310.method_1551();
        class_8710 decoded = codec.decode(buffer);
        client.server.received.add(decoded);
        ServerPlayNetworking.receive(decoded, client.serverPlayer);
    }
}

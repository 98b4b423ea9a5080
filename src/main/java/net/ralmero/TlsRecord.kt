/*
 * A record defaults to a TLS 1.2 handshake carrying an empty packet.
 */
package net.ralmero

import packets.Packet

class TlsRecord(
    val type: ContentType = ContentType.Handshake,
    val version: ProtocolVersion = ProtocolVersion.TLS12,
    val packet: Packet = Packet.empty
)

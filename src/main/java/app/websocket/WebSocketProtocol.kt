/*
 * Defines WebSocket framing constants along with close-code checks, in-place payload unmasking and
 * derivation of the handshake accept value. The functions stand alone, except that checkCloseCode
 * turns closeCodeMessage's text into an exception.
 */
package app.websocket

import Bh1FRo6th6rfrWcfOaRt.ZB6WeeRU4d2ZBtJev18o_2
import Bh1FRo6th6rfrWcfOaRt.c2nIUoo8vU66hedBTarR
import kotlin.experimental.xor

/**
 * WebSocket protocol constants and utilities.
 */
object WebSocketProtocol {
    const val OPCODE_CONTINUATION = 0x0
    const val OPCODE_TEXT = 0x1
    const val OPCODE_BINARY = 0x2
    const val OPCODE_CLOSE = 0x8
    const val OPCODE_PING = 0x9
    const val OPCODE_PONG = 0xa

    /**
     * The low four bits of the first frame byte hold the opcode.
     */
    const val OPCODE_MASK = 0xF
    const val OPCODE_CLOSE_FRAME = 0x8

    /**
     * FIN_BIT applies to the first byte and MASK_BIT to the second, so sharing 0x80 does not
     * clash.
     */
    const val FIN_BIT = 0x80
    const val MASK_BIT = 0x80
    /**
     * Length field values 126 and 127 signal a 16-bit or a 64-bit extended length.
     */
    const val PAYLOAD_LENGTH_16 = 126
    const val PAYLOAD_LENGTH_64 = 127
    const val LENGTH_MASK = 0x7F
    const val EXT_LENGTH_16 = 0x10
    const val EXT_LENGTH_64 = 0x40

    const val WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"

    // WebSocket close codes
    const val CLOSE_NO_STATUS = 1005
    const val CLOSE_GOING_AWAY = 1001

    const val MAX_UNSIGNED_SHORT = 0xFFFFL
    const val MAX_CONTROL_PAYLOAD = 125L
    /**
     * A close payload spends two bytes on the code, which leaves 125 - 2 = 123 for the reason.
     */
    const val MAX_CLOSE_REASON_BYTES = MAX_CONTROL_PAYLOAD - 2
    const val CONTROL_FLAG_32 = 0x20

    /**
     * Validate a close code.
     */
    fun checkCloseCode(code: Int) {
        closeCodeMessage(code)?.let { throw IllegalArgumentException(it) }
    }

    /**
     * Check if close code is valid.
     * Returns error message if invalid, null if valid.
     */
    fun closeCodeMessage(code: Int): String? {
        if (code < 1000 || code >= 5000) {
            return "Code must be in range [1000,5000): $code"
        }
        // For example, 1005 (CLOSE_NO_STATUS) is rejected here, while 1000 passes both checks and
        // returns null.
        if (code in 1004..1006 || code in 1015..2999) {
            return "Code $code is reserved and may not be used."
        }
        return null
    }

    /**
     * Unmask the payload in place.
     */
    fun unmask(cursor: c2nIUoo8vU66hedBTarR.braleNor_2, key: ByteArray) {
        val keyLen = key.size
        var i = 0
        // The key index i is never reset between segments, so the mask stays aligned across them;
        // for a null segment, continue jumps straight to the advance check.
        do {
            val data = cursor.avnTOrWB51I2B2IacBR5 ?: continue
            var s = cursor.Bc5B8aRLa4mvLvMLZvBn
            val e = cursor.MtrWFvdf1tBU5hvMrtrW
            while (s < e) {
                data[s] = (data[s] xor key[i % keyLen])
                s++
                i++
            }
        } while (cursor.mUThLOdaadWBWLfIWLZO() != -1)
    }

    /**
     * Compute the handshake accept value.
     */
    fun computeAcceptKey(key: String): String {
        val input = key + WEBSOCKET_GUID
        val sha1 = ZB6WeeRU4d2ZBtJev18o_2.FUn2ortfI1WFeZmORvTo.c5hWThdTd4feZWOnJ2t1(input)
        return sha1.M8JnJIL5TavBe5MWBTaF().MnW4F1tZ5MOaJLfc16BJ()
    }
}

/*
 * Processes each byte high bit first and applies no final XOR. An empty array returns 0xFFFF
 * (65535).
 */
package com.heytap.common.clientid;

/**
 * The CRC-16 check value that idIOUtil appends to an id (CCITT polynomial 0x1021, initial value
 * 0xFFFF), from 0 to 65535.
 */
class CRC16 {

    static int calcCrc16(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            // The mask keeps a negative byte from sign-extending into the upper bits.
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}

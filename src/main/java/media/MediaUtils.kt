/*
 * Mostly independent helpers for media parsing and Android queries. The frame-header check reads
 * one ByteReader in a fixed order: a header word, then the coded number via readFrameDuration,
 * then any extra block-size bytes via readSampleCount, then optional sample-rate bytes, then a CRC
 * byte. Each call advances the shared reader position. The check returns a Boolean and writes the
 * frame's sample position into a LongHolder.
 */
package media

import android.content.Context
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.RemoteException
import android.text.TextUtils
import androidx.navigation.c_2
import component.ByteReader
import component.Checksums
import component.RemoteCall
import component.StreamConfig
import util.LongHolder
import java.nio.ByteBuffer
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * Checks the frame header at the reader's position against [config] and stores the frame's
 * position in samples in [frameInfo].
 */
fun isValidFrameHeader(
    input: ByteReader, config: StreamConfig, syncCode: Int, frameInfo: LongHolder
): Boolean { val startPosition: Int = input.position()

    // The upper 16 bits must equal syncCode; the lower bits carry the block-size, sample-rate,
    // channel and sample-size codes extracted below.
    val sample: Long = input.readUnsignedInt()
    if (sample ushr 16 != syncCode.toLong()) {
        return false
    }
    val hasVariableBlockSize = (sample ushr 16 and 0x0001L) == 1L
    val blockSizeBits = (sample shr 12 and 0x000FL).toInt()
    val sampleRateBits = (sample shr 8 and 0x000FL).toInt()
    val channelAssignmentBits = (sample shr 4 and 0x000FL).toInt()
    val sampleSizeCode = (sample shr 1 and 0x0007L).toInt()
    // Channel codes 0 to 7 must equal channelCount minus one. Codes 8 to 10 are accepted only when
    // the stream has two channels, and codes above 10 fail.
    if (if (channelAssignmentBits <= 0x0007) channelAssignmentBits == config.channelCount - 1 else channelAssignmentBits <= 0x000A && config.channelCount == 2) {
        // A sample-size code of 0 defers to config; any other code must match config exactly.
        if (sampleSizeCode == 0 || sampleSizeCode == config.sampleSizeCode) {
            if (sample and 0x0001L != 0x0001L) {
                if (readFrameDuration(input, config, hasVariableBlockSize, frameInfo)) {
                    val frameSampleCount = readSampleCount(input, blockSizeBits)
                    // Block-size code 0 yields -1, which rejects the frame, as does any block
                    // larger than maxBlockSize.
                    if (frameSampleCount != -1 && frameSampleCount <= config.maxBlockSize) {
                        val sampleRateHz = config.sampleRate
                        if (sampleRateBits != 0) {
                            if (sampleRateBits <= 0x000B) {
                                if (sampleRateBits != config.sampleRateCode) {
                                    return false
                                }
                            } else if (sampleRateBits == 0x000C) {
                                // Code 12 stores the rate in kHz in one byte, so a stored 44 must
                                // match 44000.
                                if (input.readUnsignedByte() * 1000 != sampleRateHz) {
                                    return false
                                }
                            } else {
                                if (sampleRateBits > 0x000E) {
                                    return false
                                }
                                // Code 13 holds the rate in Hz in two bytes; code 14 holds it in
                                // tens of Hz, so 4410 means 44100.
                                var sampleRateRaw = input.readUnsignedShort()
                                if ((if (sampleRateBits == 0x000E) sampleRateRaw * 10 else sampleRateRaw) != sampleRateHz) {
                                    return false
                                }
                            }
                        }
                        val crc = input.readUnsignedByte()
                        val endPosition: Int = input.position()
                        val data: ByteArray = input.data
                        var computedCrc = 0
                        // The CRC runs over each byte from startPosition up to, but not including,
                        // the CRC byte just read.
                        for (i in startPosition until endPosition - 1) {
                            computedCrc =
                                Checksums.crc8Table[computedCrc xor (data[i].toInt() and 0xFF)]
                        }
                        return crc == computedCrc
                    }
                }
            }
        }
    }
    return false
}

/**
 * Returns true when the active network is connected; otherwise it checks whether any network in
 * allNetworkInfo is connected.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) return true

    val allNetworkInfo: Array<NetworkInfo>? = connectivityManager.allNetworkInfo
    return allNetworkInfo?.any { it.isConnected }!!
}

/**
 * Converts a Mac epoch time value to a `Date`.
 *
 * @param macTime Number of seconds since January 1, 1904.
 * @return The corresponding date.
 */
fun fromMacTime(macTime: Long): Date {
    // 2082844800 seconds lie between January 1, 1904 and January 1, 1970
    val date = Date((macTime - 2082844800L) * 1000L)
    // A macTime of 2082844800 yields the Unix epoch, and smaller values give dates before 1970.
    return date
}

/**
 * Set csd buffers to the [MediaFormat].
 *
 * @param mediaFormat the target media format
 * @param csdBuffers  the csd buffers to set. Will be referenced directly (not copied)
 */
fun setCodecSpecificData(mediaFormat: MediaFormat, csdBuffers: List<ByteArray>) {
    // Keys are csd-0, csd-1 and so on, following list order.
    for (i in csdBuffers.indices) {
        mediaFormat.setByteBuffer("csd-$i", ByteBuffer.wrap(csdBuffers[i]))
    }
}

/**
 * Passes the referenced value, if there is one, to [listener].
 *
 * @param ref      holds the value
 * @param listener receives the value
 */
fun <T> notifyListener(
    ref: AtomicReference<T>,
    listener: RemoteCall<T>
) {
    val item = ref.get()
    if (item == null) {
        return
    }
    // A RemoteException or NullPointerException thrown by the listener is logged and not rethrown;
    // other exceptions propagate to the caller.
    try {
        listener.call(item)
    } catch (e: RemoteException) {
        Logging.logError("#007 Could not call remote method.", e)
    } catch (e: NullPointerException) {
        Logging.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e)
    }
}

/**
 * Returns whether Java VM runs on an Android device.
 *
 */
val isAndroidVendor
    get() = "The Android Project" == System.getProperty("java.vendor")

fun setOptionalInteger(
    format: MediaFormat, key: String, value: Int
) {
    // A value of -1 marks an absent value, so nothing is set.
    if (value != -1) {
        format.setInteger(key, value)
    }
}


/**
 * Returns false when decoding the coded number throws NumberFormatException. With a fixed block
 * size the number is multiplied by maxBlockSize, so 10 with a maxBlockSize of 4096 gives 40960;
 * otherwise it is stored unchanged.
 */
fun readFrameDuration(
    input: ByteReader,
    config: StreamConfig,
    hasVariableBlockSize: Boolean,
    frameInfo: LongHolder
): kotlin.Boolean { val firstValue: Long
    try {
        firstValue = input.readEncodedLong()
    } catch (e: NumberFormatException) {
        return false
    }
    frameInfo.value =
        if (hasVariableBlockSize) firstValue else firstValue * config.maxBlockSize
    return true
}

/**
 * The shift applies after the subtraction, so code 3 gives 576 shl 1 = 1152 and code 9 gives 256
 * shl 1 = 512. Code 1 is fixed at 192. Codes 6 and 7 read one or two bytes holding the count minus
 * one, and any other code returns -1.
 */
fun readSampleCount(input: ByteReader, blockSizeBits: Int): Int {
    when (blockSizeBits) {
        1 -> {
            return (192)
        }
        2, 3, 4, 5 -> return (576 shl blockSizeBits - 2)
        6 -> return (input.readUnsignedByte() + 1)
        7 -> return (input.readUnsignedShort() + 1)
        8, 9, 10, 11, 12, 13, 14, 15 -> return (256 shl blockSizeBits - 8)
        else -> return (-1)
    }
}

/**
 * The value is added only when it is neither null nor empty.
 */
fun addNonEmpty(list: MutableList<String>, comment: c_2) {
    val value = comment.n() as String?
    if (!TextUtils.isEmpty(value)) {
        list.add(value!!)
    }
}

/*
 * Converts between 32-bit floats and 16-bit half-precision values held in a short, laid out as 1
 * sign bit, 5 exponent bits and 10 mantissa bits. floatToHalf rounds on the first dropped mantissa
 * bit. It sends values too large for the format to infinity and values too small to signed zero,
 * and it keeps NaN as NaN. halfToFloat widens exactly, subnormals included.
 */
package app.sheet;

public abstract class Half implements Comparable {
    public static final HalfCompanion Companion = new HalfCompanion(0);
    public static final float HALF;

    static {
        floatToHalf(1.0f);
        floatToHalf(-1.0f);
        // Built from raw bits. halfToFloat subtracts it from a float made from the same bits plus
        // the mantissa, which leaves only the mantissa's share for subnormal halves.
        HALF = Float.intBitsToFloat(1056964608);
    }

    public static short floatToHalf(float f) {
        Companion.getClass();
        int bits = Float.floatToRawIntBits(f);
        int sign = bits >>> 31;
        int exponent = bits >>> 23 & 0xff;
        int mantissa = 0x7fffff & bits;
        int outExponent = 31;
        int outMantissa = 0;
        int result;
        if (exponent == 255) {
            // NaN keeps a mantissa bit, infinity keeps none
            if (mantissa != 0) {
                outMantissa = 512;
            }
            result = sign << 15 | outExponent << 10 | outMantissa;
        } else {
            // rebias the exponent from float to half precision
            exponent -= 112;
            if (exponent >= 31) {
                outExponent = 31;
                result = sign << 15 | outExponent << 10 | outMantissa;
            } else if (exponent <= 0) {
                // A half exponent below 1 yields a subnormal: the implicit leading bit is restored
                // and shifted right by 1 minus the exponent before rounding. Below -10 nothing
                // survives, and the result is a signed zero.
                if (exponent >= -10) {
                    int shifted = (0x800000 | mantissa) >> 1 - exponent;
                    outExponent = 0;
                    outMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                } else {
                    outExponent = 0;
                }
                result = sign << 15 | outExponent << 10 | outMantissa;
            } else {
                outMantissa = mantissa >> 13;
                if ((bits & 0x1000) != 0) {
                    // Rounding adds 1 to the combined exponent and mantissa, so a carry out of a
                    // full mantissa moves into the exponent.
                    result = (exponent << 10 | outMantissa) + 1 | sign << 15;
                } else {
                    outExponent = exponent;
                    result = sign << 15 | outExponent << 10 | outMantissa;
                }
            }
        }
        return (short) result;
    }

    public static final float halfToFloat(short s) {
        int sign = 0x8000 & s;
        int exponent = (0xffff & s) >>> 10 & 0x1f;
        int mantissa = s & 0x3ff;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa != 0) {
                // subnormal half values
                float f = Float.intBitsToFloat(mantissa + 1056964608) - HALF;
                return sign != 0 ? -f : f;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }
}

package com.elvivan.module.common.util;

public class TextDecoder {

    /**
     * The order of steps is required: apply z_2.a, reverse the text, then apply z_2.a again.
     */
    public static String decodeText(String encodedText) {
        byte[] decodedBytes = com.blankj.utilcode.util.EncodeUtils.base64Decode(encodedText);
        StringBuilder builder = new StringBuilder(new String(decodedBytes));
        String reversed = builder.reverse().toString();
        return new String(com.blankj.utilcode.util.EncodeUtils.base64Decode(reversed));
    }
}

package com.elvivan.module.common.util;

public class TextDecoder {

    /**
     * The order of steps is required: apply EncodeUtils.base64Decode, reverse the text, then apply EncodeUtils.base64Decode again.
     */
    public static String decodeText(String encodedText) {
        byte[] decodedBytes = com.blankj.utilcode.util.EncodeUtils.base64Decode(encodedText);
        StringBuilder builder = new StringBuilder(new String(decodedBytes));
        String reversed = builder.reverse().toString();
        return new String(com.blankj.utilcode.util.EncodeUtils.base64Decode(reversed));
    }
}

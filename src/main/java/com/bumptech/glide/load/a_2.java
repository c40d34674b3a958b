package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import n1.b_2;

import t1.w_2;

/**
 * 工具类 解析原始数据，获取旋转角度，获取图片类型
 */
public final class a_2 {

  /**
   * Returns the first orientation other than -1 that a parser reports, in list order. Returns -1
   * when the stream is null, the list is empty, or every parser gives -1.
   */
  public static int a(
      List<ImageHeaderParser> parsers, InputStream is, b_2 byteArrayPool) throws IOException {

    // -1 stands for an unknown orientation
    if (is == null) {
      return -1;
    }

    // All parsers read the same stream in turn, so it must support mark/reset. The mark limit
    // 5242880 is 5 × 1024 × 1024 bytes, i.e. 5 MiB.
    if (!is.markSupported()) {
      is = new w_2(is, byteArrayPool);
    }

    // Mark the current position on the stream where it's at now so we can rewind to this position
    is.mark(5242880);
    
    int orientation = -1;
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      final int currentOrientation;
      try {
        //获取旋转角度
        currentOrientation = parser.getOrientation(is, byteArrayPool);
      } finally {
        // Rewind so the next parser reads from the marked position.
        is.reset();
      }
      if (currentOrientation != -1) {
        orientation = currentOrientation;
        break;
      }
    }

    return orientation;
  }

  public static ImageType b(
      List<ImageHeaderParser> parsers, InputStream is, b_2 byteArrayPool) throws IOException {
    // Same first-match rule as the orientation lookup, with UNKNOWN meaning no parser recognised
    // the data.
    if (is == null) {
      return ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new w_2(is, byteArrayPool);
    }
    // Mark the current position on the stream where it's at now so we can rewind to this position
    is.mark(5242880);

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      final ImageType type;
      try {
        type = parser.getType(is);
      } finally {
        // Rewind so the next parser reads from the marked position.
        is.reset();
      }
      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageType.UNKNOWN;
  }

    public static ImageType c(
            List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }

        // Every parser is handed the same buffer object, with no mark or reset between calls.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageType type = parsers.get(i).getType(byteBuffer);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }
}

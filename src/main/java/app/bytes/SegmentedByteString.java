package app.bytes;

import java.util.Arrays;

/**
 * Holds a Buffer's bytes without copying them. segments holds each segment's data array, and
 * directory has two halves of segments.length ints each. Example: segments with 3 and 5 readable
 * bytes starting at pos 2 and 0 give directory = [3, 8, 2, 0].
 */
public final class SegmentedByteString extends ByteString {
    /** 段对应的数据段一维数组，如果有3个段，则该数组有3个元素。每个元素对应 着一个段的数据，段数据实际上指向的是Segment中data数组中的数据。*/
    public final transient byte[][] segments;
    /** 目录段数组中，段索引和offset索引之间的访问信息，part1是缓冲区中的每个段数据的结束索引或者偏移索引。
     * 该索引是段数据在缓冲区中的结束位置索引值（从0开始）；part2是段数据在Segment的data数组中的开始索引。*/
    public final transient int[] directory;

    /**
     * Makes two passes over the buffer. The first counts segments so both arrays can be sized, and
     * the second fills them. byteCount must lie within buffer.size, and only the leading segments
     * that cover byteCount are used.
     */
    public SegmentedByteString(Buffer buffer, int byteCount) {
        //  初始化父类中的data值为null
        super(null);
        //  校验byteCount是否在缓冲区大小范围内
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);

        int offset = 0;//  每段中数据的实际有效长度，或就是该段结束位置的偏移量
        int segmentCount = 0;// 段数
        // 遍历循环一次获取segmentCount段数、directory数组的大小则segmentCount * 2
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            //校验分段是否空段，assert s.limit != s.pos:
            if (s.limit == s.pos) throw new AssertionError("s.limit == s.pos");
            // Segments must be non-empty. An empty one fails the check above rather than producing
            // a zero-length directory entry.
            offset += (s.limit - s.pos);
            segmentCount++;
        }
        //  Put all segments in their own arrays, and all partitions in the directory. Track the index and
        //  offset as we iterate because we won't know the sizes of the final arrays until we've seen the
        //  data.
        //  初始化段对应的一维数组segments
        segments = new byte[segmentCount][];
        //  初始化目录段数组，包含了两部分数据，所以段大小乘以2
        directory = new int[segmentCount * 2];
        //  再次遍历循环，更新段对应的数据信息到一位数组中
        offset = 0;
        int segmentIndex = 0;
        // Walks the same segments as the first loop, so segmentIndex ends at segmentCount.
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            // The data array is stored by reference, not copied, which is why the segment is
            // marked shared below.
            segments[segmentIndex] = s.data;
            //  这里使用(s.limit - s.pos)而不是（s.limit-s.pos+1）是为了方便结束索引与开始索引
            //  进行数量统计，例如：0～0的数量为1个数，0～3的数据有4个数。
            offset += (s.limit - s.pos);
            //  最后一段只取到byteCount为止
            if (offset > byteCount) {
                // Example: segments of 3 and 5 bytes with byteCount 6 give offsets 3, then 8
                // clamped to 6.
                offset = byteCount;
            }
            //  directory段目录数组中，每个段数据的结束索引段或者偏移量段，该索引是段数据在缓冲区中的结束索引值（从0开始）
            directory[segmentIndex] = offset;
            //  此段目录数据用来标志段数据在Segment的data数组中的开始索引
            directory[segmentCount + segmentIndex] = s.pos;
            //  修改段的复用标志为共享
            s.shared = true;
            segmentIndex++;
        }
    }

    /**
     * Text conversions, substring and toString first flatten every byte into a new ByteString, so
     * each call costs a full copy.
     */
    @Override public String utf8() {
        return toByteString().utf8();
    }

    /**
     * Equal to any ByteString with the same size and bytes, however that one is stored.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            ByteString byteString = (ByteString) o;
            if (byteString.size() == size() && rangeEquals(0, byteString, 0, size())) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override public byte getByte(int pos) {
        // Valid positions are 0 to size() - 1, because the last end offset equals size().
        Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1L);
        //  根据数据的具体位置索引，得到对应的段索引
        int segment = segmentIndex(pos);
        //  获取段数据部分（段在缓冲区中）的开始偏移索引
        int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
        //  获取段数据对应data的开始偏移索引
        int segmentPos = directory[segments.length + segment];

        // Example with directory [3, 8, 2, 0]: pos 4 lies in segment 1, whose bytes start at
        // offset 3 and data index 0, giving index 4 - 3 + 0 = 1.
        return segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override public String base64() {
        return toByteString().base64();
    }

    /**
     * The result is cached in hash, where 0 means not yet computed, so a real hash of 0 is
     * recomputed on every call. Bytes are folded in order as 31 * result + byte starting from 1,
     * the same as over one flat array.
     */
    @Override public int hashCode() {
        int result = hash;
        if (result != 0) return result;

        result = 1;
        int segmentCount = segments.length;
        for (int s = 0, pos = 0; s < segmentCount; s++) {
            byte[] segment = segments[s];
            int segmentPos = directory[segmentCount + s];
            int segmentLimit = directory[s];
            // A segment's length is its end offset minus the previous end offset.
            int segmentSize = segmentLimit - pos;
            pos = segmentLimit;
            for (int i = segmentPos, limit = segmentPos + segmentSize; i < limit; i++) {
                result = 31 * result + segment[i];
            }
        }
        hash = result;
        return result;
    }

    /**
     * An out-of-range offset returns false rather than throwing. Each pass compares at most the
     * rest of the current segment, then moves to the next one.
     */
    @Override public boolean rangeEquals(
            int offset, ByteString other, int otherOffset, int byteCount) {
        // Written as offset > size() - byteCount so that offset + byteCount cannot overflow.
        if (offset < 0 || offset > size() - byteCount) return false;
        //  根据数据的具体位置索引得到对应的段索引
        int segment = segmentIndex(offset);
        for (int pos = offset, count = byteCount; count > 0;) {
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            int segmentSize = directory[segment] - segmentOffset;
            int segmentPos = directory[segments.length + segment];

            // segmentSize + segmentOffset is the segment's end offset. Example with directory [3,
            // 8, 2, 0], pos 1 and count 4: 2 bytes come from segment 0, then 2 from segment 1.
            int size = Math.min(count, segmentSize + segmentOffset - pos);
            if (!other.rangeEquals(
                    otherOffset, segments[segment], pos - segmentOffset + segmentPos, size)) {
                return false;
            }
            otherOffset += size;
            pos += size;
            count -= size;
            segment++;
        }

        return true;
    }

    @Override public boolean rangeEquals(
            int offset, byte[] other, int otherOffset, int byteCount) {
        // Both ranges are checked, so a too-short other array returns false instead of throwing.
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        //  根据数据的具体位置索引得到对应的段索引
        int segment = segmentIndex(offset);
        for (int pos = offset, count = byteCount; count > 0;) {
            //  获取段在当前缓冲区中的数据的开始位置
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            //  获取当前段数据的具体字节数量
            int segmentSize = directory[segment] - segmentOffset;
            //  获取段数据在data数组中的开始索引
            int segmentPos = directory[segments.length + segment];
            //  获取当前段中从pos到段结束索引所占字节数量（需要比较当前段中剩余的有效字节数量和数据总量count）
            int size = Math.min(count, segmentSize + segmentOffset - pos);
            if (!Util.arrayRangeEquals(segments[segment], pos - segmentOffset + segmentPos, other, otherOffset, size)) {
                return false;
            }
            otherOffset += size;
            pos += size;
            count -= size;
            segment++;
        }

        return true;
    }

    /**
     * The last end offset is the total length.
     */
    @Override public int size() {
        return directory[segments.length - 1];
    }

    @Override public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override public ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    /**
     * Copies each segment's slice starting at its data index. The slice length is its end offset
     * minus the previous end offset.
     */
    @Override public byte[] toByteArray() {
        byte[] result = new byte[directory[segments.length - 1]];
        int segmentCount = segments.length;
        for (int s = 0, pos = 0; s < segmentCount; s++) {
            int segmentPos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            System.arraycopy(segments[s], segmentPos, result, pos, nextSegmentOffset - pos);
            pos = nextSegmentOffset;
        }
        return result;
    }

    @Override public String hex() {
        return toByteString().hex();
    }

    /**
     * Appends new segments that point at the same data arrays, so no bytes are copied. Each spans
     * segmentPos up to segmentPos + (end offset - previous end), and buffer.size grows by size().
     */
    @Override public void write(Buffer buffer) {
        int segmentCount = segments.length;//段总数
        //  按段连接，复用buffer
        for (int s = 0, pos = 0; s < segmentCount; s++) {
            //获取该段在data数组中的开始位置
            int segmentPos = directory[segmentCount + s];
            //  获取该段数据真实的结束位置
            int nextSegmentOffset = directory[s];
            //  每次循环，生成一个新的Segment掺入到缓冲区中
            Segment segment = new Segment(segments[s], segmentPos, segmentPos + nextSegmentOffset - pos,
                    true, false);
            // An empty buffer gets a one-element circular list. Otherwise head.prev is the tail,
            // and the new segment is pushed onto it.
            if (buffer.head == null) {
                buffer.head = segment.next= segment.prev = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            pos = nextSegmentOffset;
        }
        buffer.size += pos;
    }

    /**
     * The first half of directory holds exclusive end offsets, so searching pos + 1 lands on the
     * segment holding pos. With ends [3, 8], pos 2 finds 3 at index 0, while pos 3 searches 4 and
     * gets insertion point 1. Only the first segments.length entries are searched.
     */
    public final int segmentIndex(int pos) {
        //  directory前半部分为各段在缓冲区中的结束偏移，查找pos + 1即得到pos所在段的索引
        int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        //  未精确命中时，插入点即为所在段的索引
        return i >= 0 ? i : ~i;
    }

    /**
     * Each call allocates a fresh flat copy.
     */
    public final ByteString toByteString() {
        return new ByteString(toByteArray());
    }

    @Override public String toString() {
        return toByteString().toString();
    }

}

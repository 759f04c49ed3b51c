#!/usr/bin/env python3
"""Swap two resource type ids in aapt's output, after aapt has run.

Debian's aapt 1 requires attr to be type 0x01 of the app package, but the app's committed R
classes (fixed ids) have anim at 0x7f01 and attr at 0x7f03. src/main/res/values/public.xml
therefore pins attr at type 0x01 and anim at 0x03, and this step swaps the two type ids
everywhere in aapt's output, so that the table matches the R classes:
  - resources.arsc: type spec and type chunks, the type-name string pool, every resource
    reference (values, bag parents, bag keys);
  - every compiled XML file in the package (manifest, layouts, drawables...): resource map
    and typed attribute values;
  - the text symbols (R.txt) and the generated R.java files.

usage: swap_res_types.py RESOURCES_AP_ [R.txt] [GEN_DIR]
"""
import os, re, struct, sys, zipfile, shutil

A, B = 0x01, 0x03          # the two type ids to swap in package 0x7f
PKG = 0x7f
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    if (v >> 24) == PKG:
        t = (v >> 16) & 0xff
        if t == A:
            return (v & 0xff00ffff) | (B << 16)
        if t == B:
            return (v & 0xff00ffff) | (A << 16)
    return v


def fix_u32(buf, off):
    v = struct.unpack_from('<I', buf, off)[0]
    n = swap_id(v)
    if n != v:
        struct.pack_into('<I', buf, off, n)


def fix_value(buf, off):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32"""
    dtype = buf[off + 3]
    if dtype in REF_TYPES:
        fix_u32(buf, off + 4)


def fix_string_pool_swap(buf, off, i, j):
    """swap strings i and j of the string pool chunk at off (swaps their offsets)"""
    header_size = struct.unpack_from('<H', buf, off + 2)[0]
    count = struct.unpack_from('<I', buf, off + 8)[0]
    if max(i, j) >= count:
        raise SystemExit('type string pool too short')
    base = off + header_size
    oi, oj = struct.unpack_from('<I', buf, base + 4 * i)[0], struct.unpack_from('<I', buf, base + 4 * j)[0]
    struct.pack_into('<I', buf, base + 4 * i, oj)
    struct.pack_into('<I', buf, base + 4 * j, oi)


def fix_type_chunk(buf, off):
    header_size = struct.unpack_from('<H', buf, off + 2)[0]
    tid = buf[off + 8]
    flags = buf[off + 9]
    count, entries_start = struct.unpack_from('<II', buf, off + 12)
    offsets_at = off + header_size
    for e in range(count):
        if flags & 0x01:  # sparse: u16 index, u16 offset/4
            eo = struct.unpack_from('<H', buf, offsets_at + 4 * e + 2)[0] * 4
        else:
            eo = struct.unpack_from('<I', buf, offsets_at + 4 * e)[0]
            if eo == 0xffffffff:
                continue
        p = off + entries_start + eo
        esize, eflags = struct.unpack_from('<HH', buf, p)
        if eflags & 0x0001:  # complex: parent, count, maps
            fix_u32(buf, p + 8)
            n = struct.unpack_from('<I', buf, p + 12)[0]
            q = p + esize
            for _ in range(n):
                fix_u32(buf, q)
                fix_value(buf, q + 4)
                q += 12
        else:
            fix_value(buf, p + esize)
    return tid


def fix_arsc(data):
    buf = bytearray(data)
    ctype, hsize, size = struct.unpack_from('<HHI', buf, 0)
    assert ctype == 0x0002, 'not a resource table'
    off = hsize
    while off < size:
        ctype, hsize, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0200:
            pkg_id = struct.unpack_from('<I', buf, off + 8)[0]
            if pkg_id == PKG:
                type_strings = struct.unpack_from('<I', buf, off + 12 + 256)[0]
                fix_string_pool_swap(buf, off + type_strings, A - 1, B - 1)
                sub = off + hsize
                while sub < off + csize:
                    st, sh, ss = struct.unpack_from('<HHI', buf, sub)
                    if st == 0x0202:  # type spec
                        if buf[sub + 8] in (A, B):
                            buf[sub + 8] = B if buf[sub + 8] == A else A
                    elif st == 0x0201:  # type
                        fix_type_chunk(buf, sub)
                        if buf[sub + 8] in (A, B):
                            buf[sub + 8] = B if buf[sub + 8] == A else A
                    sub += ss
        off += csize
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    ctype, hsize, size = struct.unpack_from('<HHI', buf, 0)
    if ctype != 0x0003:
        return data
    off = hsize
    while off < size:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0180:  # resource map
            for p in range(off + chsize, off + csize, 4):
                fix_u32(buf, p)
        elif ctype == 0x0102:  # start element
            ext = off + chsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                a = ext + attr_start + i * attr_size
                fix_value(buf, a + 12)
        elif ctype == 0x0104:  # cdata
            fix_value(buf, off + chsize + 4)
        off += csize
    return bytes(buf)


def fix_apk(path):
    tmp = path + '.swap'
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == 'resources.arsc':
                data = fix_arsc(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = fix_xml(data)
            zout.writestr(info, data, compress_type=info.compress_type)
    shutil.move(tmp, path)


def fix_text(path):
    text = open(path).read()

    def rep(m):
        return '0x%08x' % swap_id(int(m.group(0), 16))
    new = re.sub(r'0x7f0[13][0-9a-fA-F]{4}', rep, text)
    if new != text:
        open(path, 'w').write(new)


def main():
    if len(sys.argv) < 2:
        raise SystemExit(__doc__)
    fix_apk(sys.argv[1])
    if len(sys.argv) > 2 and os.path.exists(sys.argv[2]):
        fix_text(sys.argv[2])
    if len(sys.argv) > 3:
        for dp, dn, fn in os.walk(sys.argv[3]):
            for f in fn:
                if f == 'R.java':
                    fix_text(os.path.join(dp, f))


if __name__ == '__main__':
    main()

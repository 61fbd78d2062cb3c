#!/usr/bin/env python3
"""Writes plain placeholder art: one small solid-colour PNG per missing image name.
The colour comes from the name, so different images look different; names that end in a state
(_press, _selected, _on, _checked, _s) get a darker shade of their base image.
Usage: build/placeholder.py <res dir> <mipmap|drawable> <name> [<name> ...]"""
import hashlib, os, struct, sys, zlib

STATES = ('_pressed', '_press', '_selected', '_select', '_checked', '_on', '_s', '_p', '_sel')


def colour(name):
    base, dark = name, False
    for s in STATES:
        if name.endswith(s):
            base, dark = name[: -len(s)], True
            break
    h = hashlib.md5(base.encode()).digest()
    r, g, b = (40 + h[0] % 180, 40 + h[1] % 180, 40 + h[2] % 180)
    if dark:
        r, g, b = r * 2 // 3, g * 2 // 3, b * 2 // 3
    return r, g, b


def png(w, h, rgb):
    row = b'\0' + bytes(rgb + (255,)) * w
    raw = row * h
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def main():
    res, kind, names = sys.argv[1], sys.argv[2], sys.argv[3:]
    folder = os.path.join(res, kind + '-xxhdpi')
    os.makedirs(folder, exist_ok=True)
    for n in names:
        path = os.path.join(folder, n + '.png')
        if not os.path.exists(path):
            open(path, 'wb').write(png(48, 48, colour(n)))


if __name__ == '__main__':
    main()

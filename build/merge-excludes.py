#!/usr/bin/env python3
"""git merge driver for build/compile-excludes.txt: a line that either side deleted stays deleted,
a line that either side added is kept, so parts that bring files into the build never conflict.
Usage (git config merge.excludes.driver): merge-excludes.py %O %A %B"""
import sys

base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
out = [l for l in ours if l in t or l not in b]
out += [l for l in theirs if l not in b and l not in o]
with open(sys.argv[2], 'w') as f:
    f.write('\n'.join(out) + '\n')

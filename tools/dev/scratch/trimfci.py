#!/usr/bin/env python3
"""trimfci.py SRC NAME... : SCRATCH ONLY (never land): drop the inject methods of the named fragments from
app/di3/FragmentComponentImpl.kt and FragmentInjector.kt so the rest of the start path can be compiled and run."""
import re, sys
src, names = sys.argv[1], sys.argv[2:]
def drop_funs(text, pat):
    out = []; i = 0
    for m in re.finditer(pat, text):
        pass
    while True:
        m = re.compile(pat, re.M).search(text, i)
        if not m: out.append(text[i:]); break
        start = text.rfind('\n', 0, m.start()) + 1
        # scan to body end (brace-balanced) or end of line for abstract
        j = m.end(); line_end = text.find('\n', j)
        brace = text.find('{', j)
        if brace == -1 or brace > line_end:
            end = line_end + 1
        else:
            d = 0; k = brace
            while True:
                c = text[k]
                if c == '{': d += 1
                elif c == '}':
                    d -= 1
                    if d == 0: break
                k += 1
            end = text.find('\n', k) + 1
        out.append(text[i:start]); i = end
    return ''.join(out)
for f in ['FragmentComponentImpl.kt', 'FragmentInjector.kt']:
    p = f'{src}/app/di3/{f}'; t = open(p).read()
    for n in names:
        t = drop_funs(t, rf'^\s*(?:private |override |abstract )*fun inject{n}2?\(')
    open(p, 'w').write(t)

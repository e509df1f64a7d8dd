#!/usr/bin/env python3
"""outnamed.py [REPO] [ISSUE]: the out files (src/build/sources-out.txt) that no backticked name or glob of the
README's "Files left out" section matches (`r/` = com/renlelio/android/, `{a,b}`, `*`, `**`; a name matches the end
of the path, with or without its extension), by the part issue whose packages hold them."""
import re, sys, subprocess, collections
repo = sys.argv[1] if len(sys.argv) > 1 else '/work/main'
want = sys.argv[2] if len(sys.argv) > 2 else None
readme = open(repo + '/README.md').read()
readme = readme[readme.find('## Files left out'):]
text = readme.replace('`\n', '`').replace('\n  ', '')
names, prev, folder = [], None, None
for m in re.finditer(r'`([^`]+)`', text):  # `a/b/*X*`/`*Y`: the second shares the first's folder
    n = re.sub(r'\s+', '', m.group(1))
    if prev and text[prev.end():m.start()] == '/' and '/' not in n:
        n = names[-1].rsplit('/', 1)[0] + '/' + n
    elif folder and text[prev.end():m.start()] in (': ', ', ') and not n.endswith('/'):
        n = folder + n  # `folder/`: `A`, `b/C`: the list names files of that folder
    else: folder = None
    if n.endswith('/') and n not in ('r/', 'com/renlelio/android/'):  # a folder named in prose names none of its files
        folder = n if text[m.end():m.end() + 2] == ': ' else None; prev = m; continue
    if n not in ('r/', 'com/renlelio/android/') and ('/' in n or re.match(r'^[A-Z]\w+$', n)): names.append(n)
    prev = m
def expand(n):
    m = re.search(r'\{([^{}]*)\}', n)
    if not m: return [n]
    return [x for alt in m.group(1).split(',') for x in expand(n[:m.start()] + alt.strip() + n[m.end():])]
pats = []
for n in names:
    for e in expand(n):
        e = e.replace('r/', 'com/renlelio/android/', 1) if e.startswith('r/') else e
        rx = re.escape(e).replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
        pats.append(re.compile(r'(^|/)' + rx + (r'(\.(kt|java))?$' if not e.endswith('/') else '')))
out = [l.strip() for l in open(repo + '/src/build/sources-out.txt') if l.strip() and not l.startswith('#')]
by = subprocess.run(['python3', repo + '/tools/dev/outbyissue.py', repo, '--list'], capture_output=True, text=True).stdout
issue = {}
for l in by.splitlines():
    p = l.split('\t')
    if len(p) == 2: issue[p[1]] = p[0]
res = collections.defaultdict(list)
for f in out:
    if not any(p.search(f) for p in pats): res[issue.get(f, '?')].append(f)
for k in sorted(res, key=lambda x: int(x) if x.isdigit() else 99):
    if want and k != want: continue
    print(f'# issue {k}: {len(res[k])} unnamed')
    for f in res[k]: print(f)

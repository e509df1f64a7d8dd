import subprocess, re
o=subprocess.run(['python3','/work/tools/outbyissue.py','.'],capture_output=True,text=True).stdout.split('\n')
s=open('README.md').read()
total=0
for l in o:
    p=l.split()
    if len(p)==2 and p[0].isdigit():
        s=re.sub(r'^(\| %s \| [^|]+\| )\d+ \|$'%p[0], lambda m: m.group(1)+p[1]+' |', s, flags=re.M)
    if p and p[0]=='total': total=int(p[1])
fo=subprocess.run(['bash','/work/tools/fragstatus.sh','.'],capture_output=True,text=True).stdout
m0=re.search(r'(\d+) out',fo); fragout=m0.group(1) if m0 else '0'; miss=re.search(r'(\d+) MISSING',fo)
s=re.sub(r'\([\d,]+ of 5,816\)', f'({total:,} of 5,816)', s)
s=re.sub(r'and \d+ of the fragments it injects are still out', f'and {fragout} of the fragments it injects are still out', s)
open('README.md','w').write(s)
print(total, fragout, fo)

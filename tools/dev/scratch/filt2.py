import re,sys
files=[a for a in sys.argv[1:] if a.endswith('.kt')]; frags=[a for a in sys.argv[1:] if not a.endswith('.kt')]
names=set(frags)
extra={'LegacyPlpFragment':['com.renlelio.android.plp.PlpFragment','com.renlelio.android.plp.PlpFragmentInjector']}
for p in files:
    src=open(p).read()
    # injector interface names of out fragments: find from FragmentInjector's 'override fun X(instance: Frag) = injectFrag(instance)' lines
    L=src.split('\n'); out=[]
    for l in L:
        s=l.strip()
        drop=False
        for n in names:
            if n=='LegacyPlpFragment':
                if any(e in l for e in extra[n]): drop=True
                continue
            if re.search(r'\b'+n+r'\b', l) and (s.startswith('import ') or 'override fun' in s or 'abstract fun' in s): drop=True
        if not drop: out.append(l)
    open(p,'w').write('\n'.join(out))

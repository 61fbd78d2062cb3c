#!/usr/bin/env python3
"""Resolves a flat, highest-version-wins dependency closure (as Gradle would) from Maven POMs,
so that the pom can list every artifact with its real type (aar/jar) and no transitive surprises.
Usage: resolve.py G:A:V[:type] ...   prints G:A:V:type lines."""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
REPO = 'https://repo.maven.apache.org/maven2'
CACHE = os.path.expanduser('~/.cache/pomcache')
NS = ''

def fetch(g, a, v, ext='pom'):
    p = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    local = os.path.join(CACHE, p)
    if os.path.exists(local):
        return open(local, 'rb').read()
    os.makedirs(os.path.dirname(local), exist_ok=True)
    try:
        data = urllib.request.urlopen(f'{REPO}/{p}', timeout=60).read()
    except Exception as e:
        return None
    open(local, 'wb').write(data)
    return data

def txt(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

_poms = {}
def pom(g, a, v):
    k = (g, a, v)
    if k in _poms: return _poms[k]
    data = fetch(g, a, v)
    if data is None:
        _poms[k] = None; return None
    data = re.sub(rb'\sxmlns(:\w+)?="[^"]*"', b'', data)
    data = re.sub(rb'\s\w+:schemaLocation="[^"]*"', b'', data)
    root = ET.fromstring(data)
    props = {}; mgmt = {}
    par = root.find(NS + 'parent')
    if par is not None:
        pp = pom(txt(par, 'groupId'), txt(par, 'artifactId'), txt(par, 'version'))
        if pp: props.update(pp['props']); mgmt.update(pp['mgmt'])
        props['project.parent.version'] = txt(par, 'version')
    gg = txt(root, 'groupId') or txt(par, 'groupId'); vv = txt(root, 'version') or txt(par, 'version')
    props.update({'project.groupId': gg, 'project.version': vv, 'pom.version': vv, 'version': vv, 'project.artifactId': a})
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        if s is None: return s
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            dg, da, dv = sub(txt(d, 'groupId')), sub(txt(d, 'artifactId')), sub(txt(d, 'version'))
            if txt(d, 'scope') == 'import' and dv:
                bp = pom(dg, da, dv)
                if bp:
                    for kk, vv2 in bp['mgmt'].items(): mgmt.setdefault(kk, vv2)
            elif dv:
                mgmt[(dg, da)] = dv
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            scope = txt(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or txt(d, 'optional') == 'true':
                continue
            dg, da = sub(txt(d, 'groupId')), sub(txt(d, 'artifactId'))
            dv = sub(txt(d, 'version')) or mgmt.get((dg, da))
            typ = txt(d, 'type')
            excl = set()
            ex = d.find(NS + 'exclusions')
            if ex is not None:
                for e in ex.findall(NS + 'exclusion'):
                    excl.add((txt(e, 'groupId'), txt(e, 'artifactId')))
            deps.append((dg, da, dv, typ, excl))
    r = {'props': props, 'mgmt': mgmt, 'deps': deps, 'packaging': txt(root, 'packaging') or 'jar'}
    _poms[k] = r
    return r

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        out.append((0, int(p), '') if p.isdigit() else (-1, 0, p))
    return out

def clean(v):
    if v is None: return None
    v = v.strip()
    m = re.match(r'^\[([^,\]]+)(,\s*\1)?\]$', v) or re.match(r'^\[([^,\]]+),[^\]]*[\])]$', v) or re.match(r'^\(?,?\s*([^,\]\)]+)\]?$', v)
    return m.group(1).strip() if m else v

def main(roots, pins):
    chosen = {}
    queue = []
    for r in roots:
        g, a, v = r.split(':')[:3]
        chosen[(g, a)] = v; queue.append((g, a))
    while queue:
        g, a = queue.pop()
        v = chosen[(g, a)]
        p = pom(g, a, v)
        if p is None:
            print(f'# MISSING POM {g}:{a}:{v}', file=sys.stderr); continue
        for dg, da, dv, typ, excl in p['deps']:
            if (dg, da) in pins: dv = pins[(dg, da)]
            dv = clean(dv)
            if not dv: print(f'# no version for {dg}:{da} in {g}:{a}', file=sys.stderr); continue
            cur = chosen.get((dg, da))
            if cur is None or ((dg, da) not in pins and vkey(dv) > vkey(cur)):
                chosen[(dg, da)] = dv; queue.append((dg, da))
    for (g, a), v in sorted(chosen.items()):
        p = pom(g, a, v)
        pk = p['packaging'] if p else 'jar'
        typ = 'aar' if pk == 'aar' else 'jar'
        if typ == 'jar' and pk not in ('jar', 'bundle', 'pom'):
            typ = 'aar' if fetch(g, a, v, 'aar') else 'jar'
        if pk == 'pom': typ = 'pom'
        print(f'{g}:{a}:{v}:{typ}')

if __name__ == '__main__':
    roots = [x for x in sys.argv[1:] if not x.startswith('pin=')]
    pins = {}
    for x in sys.argv[1:]:
        if x.startswith('pin='):
            g, a, v = x[4:].split(':'); pins[(g, a)] = v
    main(roots, pins)

#!/usr/bin/env python3
"""Flatten AndroidX dependencies for pom.xml (Gradle rule: highest version of each group:artifact wins).
AndroidX POMs often name AARs without <type>aar</type> and pin siblings with [x] ranges, so Maven can't
resolve them transitively. Usage: tools/aar-deps.py g:a:v ... > deps.xml   (POMs come via mvn dependency:get)"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2, NS = os.path.expanduser('~/.m2/repository'), '{http://maven.apache.org/POM/4.0.0}'
key = lambda v: [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)]
def pom(g, a, v):
    p = f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    if not os.path.exists(p):
        subprocess.run(['mvn', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL, cwd='/')
    return ET.parse(p).getroot()
txt = lambda e, n: (e.findtext(NS + n) or '').strip()
best, packaging, todo, floor = {}, {}, [], {}  # floor: <dependencyManagement> pins = Gradle's version alignment
for gav in sys.argv[1:]:
    g, a, v = gav.split(':'); best[g, a] = v; todo.append((g, a))
while todo:
    g, a = todo.pop(); v = best[g, a]; r = pom(g, a, v)
    packaging[g, a] = txt(r, 'packaging') or 'jar'
    dm = r.find(NS + 'dependencyManagement/' + NS + 'dependencies')
    for d in (dm if dm is not None else []):
        dg, da, dv = txt(d, 'groupId'), txt(d, 'artifactId'), txt(d, 'version')
        if dg == g and dv and not dv.startswith('$') and key(dv) > key(floor.get((dg, da), '0')): floor[dg, da] = dv
    deps = r.find(NS + 'dependencies')
    for d in (deps if deps is not None else []):
        dg, da, dv = txt(d, 'groupId'), txt(d, 'artifactId'), txt(d, 'version').strip('[]()').split(',')[0]
        if txt(d, 'scope') in ('test', 'provided', 'system') or txt(d, 'optional') == 'true' or not dv: continue
        if dg == 'org.jetbrains.kotlin' and da.startswith('kotlin-stdlib'): continue  # pom.xml pins kotlin-stdlib
        if (dg, da) not in best or key(dv) > key(best[dg, da]):
            best[dg, da] = dv; todo.append((dg, da))
    for ga, fv in floor.items():
        if ga in best and key(fv) > key(best[ga]): best[ga] = fv; todo.append(ga)
for (g, a), v in sorted(best.items()):
    if packaging[g, a] == 'pom': continue  # Kotlin-multiplatform roots: the -jvm/-android artifact is listed too
    t = '<type>aar</type>' if packaging[g, a] == 'aar' else ''
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}<exclusions><exclusion>'
          f'<groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')

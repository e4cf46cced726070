#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied (repository layout) for the build.

usage: aars.py <aar dir> <classes out dir> <res out dir>
Every classes.jar and libs/*.jar is unpacked into the classes dir (one jar for the module); each
AAR's res/, R.txt and manifest go to <res out dir>/<groupId>_<artifactId>/, with the XML forms that
Debian's aapt 1 rejects rewritten (see BUILD-NOTES.md) and the folders for APIs above 29 left out;
<res out dir>/libs.txt lists them in order.
"""
import io, os, re, shutil, subprocess, sys, zipfile

aar_dir, classes_dir, res_dir = sys.argv[1:4]
SKIP = re.compile(r'^(META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA|EC)|versions/.*)|module-info\.class)$')


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or SKIP.match(name):
                continue
            path = os.path.join(classes_dir, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as out:
                out.write(jar.read(name))


FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
KNOWN = set(re.findall(r'android:attr/(\w+):', subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK],
                                                              capture_output=True, text=True).stdout))


def known(m):
    return m.group(0) if m.group(1) in KNOWN else ''


MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)


def fix_values(text, macros):
    text = MACRO.sub('', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*?\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen and line.strip().endswith('/>'):
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            lines.append(line)
        return '\n'.join(lines)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    # attributes of later APIs (android:lStar ...) in styleables and styles
    text = re.sub(r'<attr\b[^>]*?\bname="android:(\w+)"[^>]*?/>', known, text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', known, text)
    return text


def fix_res(base):
    # Debian's framework-res.apk (API 29) knows no attribute or colour of later APIs: their -vNN folders go
    for d in os.listdir(base):
        v = re.search(r'-v(\d+)$', d)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(base, d))
    macros = {}
    for root, _, files in os.walk(base):
        for f in files:
            if f.endswith('.xml'):
                for name, value in MACRO.findall(open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[name] = value.strip()
    for root, _, files in os.walk(base):
        values = os.path.basename(root).startswith('values')
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(root, f)
            text = orig = open(path, encoding='utf-8').read()
            if macros:
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if values:
                text = fix_values(text, macros)
            else:
                text = text.replace('"@id/', '"@+id/')
            if text != orig:
                open(path, 'w', encoding='utf-8').write(text)


libs = []
for root, _, files in sorted(os.walk(aar_dir)):
    for f in sorted(files):
        if not f.endswith('.aar'):
            continue
        rel = os.path.relpath(root, aar_dir).split(os.sep)      # group path .../artifact/version
        name = '.'.join(rel[:-2]) + '_' + rel[-2]
        out = os.path.join(res_dir, name)
        with zipfile.ZipFile(os.path.join(root, f)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    unpack_jar(aar.read(entry))
                elif entry.startswith('res/') or entry in ('R.txt', 'AndroidManifest.xml'):
                    if entry.endswith('/'):
                        continue
                    path = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as o:
                        o.write(aar.read(entry))
        manifest = os.path.join(out, 'AndroidManifest.xml')
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1) if os.path.exists(manifest) else ''
        if os.path.isdir(os.path.join(out, 'res')):
            fix_res(os.path.join(out, 'res'))
        libs.append(f'{name}\t{package}\t{int(os.path.isdir(os.path.join(out, "res")))}')
os.makedirs(res_dir, exist_ok=True)
open(os.path.join(res_dir, 'libs.txt'), 'w').write('\n'.join(libs) + '\n')
